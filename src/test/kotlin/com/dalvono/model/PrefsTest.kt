/*
 * Checks the values that use cases and Prefs keep in stored preferences. The licence flag starts
 * false and reads true after it is saved. The sound and vibrate alert flags read back what was
 * written. Each read of nextNotificationId yields a value one higher than the read before.
 */
package com.dalvono.model

import com.dalvono.model.data.storage.Prefs
import com.dalvono.model.interactor.GetLicenceAcceptUseCase
import com.dalvono.model.interactor.GetSoundAlertsFlagUseCase
import com.dalvono.model.interactor.GetVibrateAlertsFlagUseCase
import com.dalvono.model.interactor.SaveLicenceAcceptUseCase
import com.dalvono.model.interactor.UpdateSoundAlertsFlagUseCase
import com.dalvono.model.interactor.UpdateVibrateAlertsFlagUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PrefsTest {
    @get:Rule
    val data = DataLayerRule()

    @Test
    fun licenceAndAlertFlagsAreStored() {
        // A fresh install has not accepted the licence.
        assertFalse(data.get<GetLicenceAcceptUseCase>()())
        data.get<SaveLicenceAcceptUseCase>()(true)
        assertTrue(data.get<GetLicenceAcceptUseCase>()())

        data.get<UpdateSoundAlertsFlagUseCase>()(false)
        data.get<UpdateVibrateAlertsFlagUseCase>()(false)
        assertFalse(data.get<GetSoundAlertsFlagUseCase>()())
        assertFalse(data.get<GetVibrateAlertsFlagUseCase>()())
    }

    @Test
    fun eachReadGivesANewNotificationId() {
        val prefs = data.get<Prefs>()
        val first = prefs.nextNotificationId
        // A second Prefs instance is fetched, yet it still sees first + 1, so the counter is
        // stored rather than held per object.
        assertEquals(first + 1, data.get<Prefs>().nextNotificationId)
    }
}
