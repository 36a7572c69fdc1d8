/*
 * Lets the user pick a gender in a gender view, which the presenter fills through showGender; Save
 * sends whatever the view holds at that moment, and a confirmation toast follows when the
 * presenter reports success.
 */
package com.dalvono.ui.edituser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalvono.R
import com.dalvono.databinding.FragmentEditGenderBinding
import com.dalvono.model.data.entity.Gender
import com.dalvono.presentation.edituser.GenderEditPresenter
import com.dalvono.presentation.edituser.view.GenderEditView
import com.dalvono.ui.general.BaseFragment
import com.dalvono.util.showSuccessToast
import moxy.ktx.moxyPresenter

class GenderEditFragment : BaseFragment(), GenderEditView {

    val presenter by moxyPresenter { scope.getInstance(GenderEditPresenter::class.java) }

    lateinit var binding: FragmentEditGenderBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEditGenderBinding.inflate(inflater, container, false)
        binding.ivBack.setOnClickListener { presenter.onBackPressed() }
        // The value is read at tap time, so any selection made since showGender is what gets
        // saved.
        binding.tvSave.setOnClickListener { presenter.onSaveClicked(binding.genderView.gender) }
        return binding.root
    }

    override fun showUpdateSuccessView() {
        requireContext().showSuccessToast(getString(R.string.profile_updated_message))
    }

    override fun showGender(gender: Gender) {
        // Setting the view's gender is how the stored value is shown.
        binding.genderView.gender = gender
    }

    override fun onBackPressed() = presenter.onBackPressed()
}
