/*
 * Drives the birthday step: on attach it loads the stored user and fills in any saved birthday, on
 * Next it checks the age, saves the date and opens the photo screen, and Skip or Back leave
 * through the router. Work runs in coroutines started by BasePresenter's launch, and a failure is
 * only logged.
 */
package com.dalvono.presentation.user

import com.dalvono.Screens
import com.dalvono.di.UserId
import com.dalvono.model.interactor.GetUserUseCase
import com.dalvono.model.interactor.UpdateUserBirthdayUseCase
import com.dalvono.presentation.general.BasePresenter
import com.dalvono.presentation.user.view.BirthdayView
import com.dalvono.system.DispatchersProvider
import com.dalvono.system.flow.FlowRouter
import com.dalvono.util.DateTimeUtil
import com.dalvono.util.LEAP_DAY_DAY_OF_YEAR_COMPARATOR
import com.dalvono.util.MINIMUM_AGE_THRESHOLD_IN_DAYS
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.joda.time.Days
import org.joda.time.LocalDate
import timber.log.Timber

class BirthdayPresenter @Inject constructor(
    private val dispatchersProvider: DispatchersProvider,
    private val router: FlowRouter,
    @UserId private val userId: String,

    private val getUserUseCase: GetUserUseCase,
    private val updateUserBirthdayUseCase: UpdateUserBirthdayUseCase,
) : BasePresenter<BirthdayView>(dispatchersProvider) {


    override fun attachView(view: BirthdayView) {
        super.attachView(view)

        launch {
            val user = getUserUseCase(userId)
            val birthday = user.birthday
            // A user with no saved birthday leaves the view as it is instead of showing a default.
            if (birthday != null) {
                viewState.showBirthday(birthday)
            }
        }
    }

    /**
     * This only logs, and the view gets no error signal, so a failed load or save leaves the
     * screen as it was.
     */
    override fun proceedCoroutineError(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun onNextClicked(birthday: LocalDate, fromSettings: Boolean) {
        launch {
            // Validation runs before the save, so an underage date is never written and the user
            // stays on this screen.
            if (!validateAge(birthday)) {
                viewState.showBirthdayErrorDialog()
                return@launch
            }
            updateUserBirthdayUseCase(userId, birthday)
            // Navigation follows the save in the same coroutine, so if the update throws the
            // screen does not advance.
            router.navigateTo(Screens.UserPhoto(fromSettings))
        }
    }

    fun onSkipClicked(fromSettings: Boolean) {
        // From settings, Skip returns to the dashboard flow; otherwise it continues to the connect
        // flow.
        if (fromSettings) {
            router.startFlow(Screens.DashboardFlow)
        } else {
            router.startFlow(Screens.ConnectFlow())
        }
    }

    fun onBackPressed() {
        router.exit()
    }

    // The user has to be at least five years old, leap days included.
    private fun validateAge(birthday: LocalDate): Boolean {
        val now = DateTimeUtil.getLocalDate()
        // Because && binds tighter than ||, two days are added when the current year is divisible
        // by four and today is past the comparator day, or when the year is one more than such a
        // year and today is before that day; every other date adds one.
        val leapDaysCount = if (now.dayOfYear > LEAP_DAY_DAY_OF_YEAR_COMPARATOR && now.year % 4 == 0 ||
            now.dayOfYear < LEAP_DAY_DAY_OF_YEAR_COMPARATOR && now.year % 4 == 1) {
            2
        } else {
            1
        }
        // A birthday after today gives a negative day count, so it always fails.
        return Days.daysBetween(birthday, now).days >= MINIMUM_AGE_THRESHOLD_IN_DAYS + leapDaysCount
    }
}
