/*
 * Collects the team name for the creation flow. Every text change in etTeamName re-validates the
 * trimmed name, and Next becomes clickable only after the presenter reports that name unique. On
 * Next, the trimmed name is written into the presenter's team and the listener moves to the next
 * step.
 */
package com.tornevel.flow.teams.creation

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.tornevel.R
import com.tornevel.databinding.FragmentEnterTeamNameBinding
import com.jakewharton.rxbinding.widget.RxTextView

class EnterTeamNameFragment : BaseCreationTeamFragment<FragmentEnterTeamNameBinding>(), View.OnClickListener {
  override val layoutId = R.layout.fragment_enter_team_name

  companion object

  private var name: String = ""

  private fun getEnteredName() = binding.etTeamName.text.toString().trim()

  override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.btnNext.setOnClickListener(this)
    RxTextView.textChanges(binding.etTeamName).subscribe { validateName() }
  }

  private fun validateName() {
    when {
      TextUtils.isEmpty(getEnteredName()) -> {
        binding.ilTeamName.isErrorEnabled = false
        binding.btnNext.isClickable = false
      }
      // One-letter names reuse the name-taken error message and never reach the uniqueness check.
      getEnteredName().length < 2 -> {
        showNameTakenError()
        binding.btnNext.isClickable = false
      }
      else -> {
        // The answer arrives through the presenter's callback; a null and a false answer both
        // leave Next disabled and show the error.
        presenter?.isNameUnique(getEnteredName()) {
          if (it == true) binding.ilTeamName.isErrorEnabled = false else showNameTakenError()
          binding.btnNext.isClickable = it == true
        }
      }
    }
  }

  private fun showNameTakenError() {
    binding.ilTeamName.isErrorEnabled = true
    binding.ilTeamName.error = getString(R.string.str_this_name_already_taken)
  }

  override fun onClick(v: View?) {
    when (v?.id) {
      R.id.btnNext -> {
        presenter?.team?.name = getEnteredName()
        listener?.onNextStep()
      }
    }
  }
}
