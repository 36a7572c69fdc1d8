// Build placeholders, not the app's screens: Screens.kt names every screen fragment, and the screens
// below come with their own issues. Each is an empty Fragment so that Screens.kt compiles; delete its
// line here when the real fragment lands in src/main/java.
package com.dalvono.ui.usersettings

import androidx.fragment.app.Fragment

class ManageSensorFragment : Fragment()
