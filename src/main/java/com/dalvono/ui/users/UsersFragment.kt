/*
 * Shows the list of users, a column of settings buttons, the app version and build, and a custom
 * undo bar after a user is deleted, and keeps no logic of its own. Each tap goes to
 * UsersPresenter. Moxy builds that presenter from this fragment's Toothpick scope. The presenter
 * calls back through the UsersView methods below to fill rows and texts, show the undo bar or
 * start sharing. installModules puts the userId argument into that scope. Two activity-result
 * launchers turn a granted permission into exportDb and a picked file into importDb.
 */
package com.dalvono.ui.users

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvono.R
import com.dalvono.databinding.CustomSnackbarBinding
import com.dalvono.databinding.FragmentUsersBinding
import com.dalvono.di.UserId
import com.dalvono.presentation.users.UsersPresenter
import com.dalvono.presentation.users.UsersView
import com.dalvono.ui.general.BaseFragment
import com.dalvono.ui.views.setUp
import com.dalvono.util.BundleExtractorDelegate
import com.google.android.material.snackbar.Snackbar
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import moxy.ktx.moxyPresenter
import toothpick.Scope
import toothpick.config.Module

/**
 * The users screen. Its "userId" argument names a user just deleted (the screen then offers undo);
 * it is bound as @UserId in this screen's own scope, "" when there is none.
 */
class UsersFragment : BaseFragment(), UsersView {

    private val userId by BundleExtractorDelegate<UsersFragment, String>(
        UsersFragmentStringArgument("userId", "")
    )

    val presenter by moxyPresenter { scope.getInstance(UsersPresenter::class.java) }

    /**
     * lateinit and set in onCreateView, so every view method below assumes the view exists.
     * Calling one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentUsersBinding

    /**
     * Holds the rows. The RecyclerView gets a FastAdapter wrapping it, so replacing this list in
     * showUsers is enough to redraw.
     */
    private val itemAdapter = ItemAdapter<IItem<*>>()

    /**
     * Registered while the fragment is being constructed, because the Activity Result API needs
     * registration before the fragment is created. Only a grant leads to exportDb, and a denial is
     * dropped silently.
     */
    val requestPermission: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) presenter.exportDb()
        }

    /**
     * GetContent returns null when the user leaves the picker without choosing, and then nothing
     * is imported.
     */
    val openFile: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri?.let { presenter.importDb(it) }
        }

    override fun installModules(scope: Scope) {
        scope.installModules(
            object : Module() {
                init {
                    // Any injection of a String qualified with @UserId inside this scope receives
                    // this fragment's argument.
                    bind(String::class.java).withName(UserId::class.java).toInstance(userId)
                }
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentUsersBinding.inflate(inflater, container, false)
        binding.rvUsers.layoutManager = LinearLayoutManager(requireContext())
        binding.rvUsers.adapter = FastAdapter.with(itemAdapter)
        binding.ivClose.setOnClickListener { presenter.onBackPressed() }
        binding.btnSensorAlerts.setUp(getString(R.string.sensor_alerts)) { presenter.onSensorAlertsClicked() }
        binding.btnBuySensor.setUp(getString(R.string.buy_new_sensors)) { presenter.onBuySensorClicked() }
        binding.btnTutorial.setUp(getString(R.string.tutorial)) { presenter.onTutorialClicked() }
        binding.btnSupport.setUp(getString(R.string.support)) { presenter.onSupportClicked() }
        binding.btnAbout.setUp(getString(R.string.about)) { presenter.onAboutClicked() }
        binding.btnPrivacyPolicy.setUp(getString(R.string.support_new_agreement_policy_notice)) { presenter.onPrivacyPolicyClicked() }
        binding.btnExportDb.setTitle(getString(R.string.export_db))
        binding.btnExportDb.setClickListener(UsersFragmentExportClickListener(this))
        binding.btnImportDb.setTitle(getString(R.string.import_db))
        binding.btnImportDb.setClickListener(UsersFragmentOpenFileClickListener(this))
        return binding.root
    }

    override fun showUsers(users: List<IItem<*>>?) {
        // orEmpty turns a null list into an empty one, so null clears the rows instead of failing.
        itemAdapter.setNewList(users.orEmpty())
    }

    override fun showAppVersion(version: String?, build: String?) {
        // TextView shows null as empty text, so a missing version or build leaves that field
        // blank.
        binding.tvVersion.text = version
        binding.tvBuild.text = build
    }

    override fun showUserDeletedView() {
        // The text is empty because Snackbar's own content is removed below and replaced by the
        // custom layout. LENGTH_LONG decides how long it stays up.
        val snackbar = Snackbar.make(binding.coordinatorLayout, "", Snackbar.LENGTH_LONG)
        val snackbarBinding = CustomSnackbarBinding.inflate(layoutInflater)
        snackbarBinding.tvTitle.setText(R.string.user_deleted)
        snackbarBinding.tvUndo.setOnClickListener {
            presenter.onUndoDeleteClicked()
            // Undo informs the presenter and then dismisses the bar, so it does not stay over the
            // restored user.
            snackbar.dismiss()
        }
        snackbarBinding.ivClose.setOnClickListener(UsersFragmentSnackbarDismissListener(snackbar))
        (snackbar.view as ViewGroup).apply {
            // Removing Snackbar's children and making its background transparent leaves only the
            // inflated layout visible.
            removeAllViews()
            setBackgroundResource(android.R.color.transparent)
            addView(snackbarBinding.root)
        }
        snackbar.show()
    }

    override fun startShareIntent(uri: Uri?) {
        // FLAG_GRANT_READ_URI_PERMISSION lets the chosen app read the content Uri. The
        // octet-stream type offers the file as generic binary data.
        val intent = Intent(Intent.ACTION_SEND)
            .setType("application/octet-stream")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // The chooser asks for a target every time and uses the export string as its title.
        startActivity(Intent.createChooser(intent, getString(R.string.export_db)))
    }

    override fun onBackPressed() = presenter.onBackPressed()
}
