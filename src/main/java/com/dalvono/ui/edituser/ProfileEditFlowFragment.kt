/*
 * Flow fragment that starts on the profile-edit screen and makes a user id from its arguments
 * injectable. The id comes from the "userId" argument through a bundle delegate and falls back to
 * an empty string when there is no argument. After the parent's modules are installed, the id is
 * bound in the fragment's Toothpick scope as a String named by UserId.
 */
package com.dalvono.ui.edituser

import androidx.fragment.app.Fragment
import com.dalvono.Screens
import com.dalvono.di.UserId
import com.dalvono.ui.general.FlowFragment
import com.dalvono.util.BundleExtractorDelegate
import ru.terrakok.cicerone.android.support.SupportAppScreen
import toothpick.Scope
import toothpick.config.Module

class ProfileEditFlowFragment : FlowFragment() {

    val userId: String by BundleExtractorDelegate { thisRef: Fragment ->
        val key = "userId"
        val result = thisRef.arguments?.get(key) ?: ""
        // A value of any other type under that key raises an error instead of being converted.
        if (result !is String) {
            throw ClassCastException("Property $key has different class type")
        }
        result
    }

    override fun getLaunchScreen(): SupportAppScreen {
        return Screens.ProfileEdit
    }

    override fun installModules(scope: Scope) {
        super.installModules(scope)
        scope.installModules(object : Module() {
            init {
                bind(String::class.java)
                    .withName(UserId::class.java)
                    .toInstance(userId)
            }
        })
    }

}
