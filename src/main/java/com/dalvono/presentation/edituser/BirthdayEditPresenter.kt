/*
 * Lets a user see and change their stored birthday while refusing dates that make them too young.
 * On first attach it loads the user by the injected id and shows the birthday only if one is set.
 * On save it checks the age, then either shows an error dialog or writes the date, reports success
 * and returns to the profile edit screen.
 */
package com.dalvono.presentation.edituser

import com.dalvono.Screens
import com.dalvono.di.UserId
import com.dalvono.model.interactor.GetUserUseCase
import com.dalvono.model.interactor.UpdateUserBirthdayUseCase
import com.dalvono.presentation.edituser.view.BirthdayEditView
import com.dalvono.presentation.general.BasePresenter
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

class BirthdayEditPresenter @Inject constructor(
    private val router: FlowRouter,
    @UserId private val userId: String,
    private val getUserUseCase: GetUserUseCase,
    private val updateUserBirthdayUseCase: UpdateUserBirthdayUseCase,
    dispatchersProvider: DispatchersProvider
) : BasePresenter<BirthdayEditView>(dispatchersProvider) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        launch {
            getUserUseCase(userId).birthday?.let {
                viewState.showBirthday(it)
            }
        }
    }

    /**
     * Only logs the throwable through Timber, so the user sees no message for a failed load or
     * save.
     */
    override fun proceedCoroutineError(throwable: Throwable) {
        Timber.e(throwable)
    }

    /**
     * The update, the success message and the navigation run in that order inside one coroutine,
     * so an update that throws skips both the message and the return.
     */
    fun onSaveClicked(birthday: LocalDate) {
        launch {
            if (!validateAge(birthday))
                viewState.showBirthdayErrorDialog()
            else {
                updateUserBirthdayUseCase(userId, birthday)
                viewState.showUpdateSuccessView()
                onBackPressed()
            }
        }
    }

    fun onBackPressed() {
        router.backTo(Screens.ProfileEdit)
    }

    private fun validateAge(birthday: LocalDate): Boolean {
        val currentDate = DateTimeUtil.getLocalDate()
        val currentDateDayOfYear = currentDate.dayOfYear

        // Counts the leap days within the last five years by hand
        var leapYearsOffset = 1
        // The margin rises from 1 to 2 days when the year is divisible by 4 and today is past the
        // comparator day, or when the year leaves remainder 1 and today is before it.
        if (currentDate.year % 4 == 0 && currentDateDayOfYear > LEAP_DAY_DAY_OF_YEAR_COMPARATOR ||
            currentDate.year % 4 == 1 && currentDateDayOfYear < LEAP_DAY_DAY_OF_YEAR_COMPARATOR
        ) leapYearsOffset++

        val days = Days.daysBetween(birthday, currentDate).days
        // The date is valid only when days is at least the threshold plus the margin. A future
        // birthday gives negative days and always fails.
        return !(days < MINIMUM_AGE_THRESHOLD_IN_DAYS + leapYearsOffset)
    }
}
