/*
 * Shows an agent's details in a vertical layout with a hidden section that expands when the avatar
 * is tapped, and with phone text that places a call when tapped. Both click handlers are wired
 * once at construction. setAgent formats the agent's phone number and hands the agent to the
 * binding, so the number dialled later is whatever text the binding puts in detailText.
 */
package com.tornevel.ui.widget

import android.Manifest
import android.animation.LayoutTransition
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.tornevel.AppConfig
import com.tornevel.R
import com.tornevel.data.model.AgentInfo
import com.tornevel.databinding.InfoRowBinding
import com.tornevel.formatPhoneNumber
import com.tbruyelle.rxpermissions.RxPermissions

class AgentInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: InfoRowBinding
    private var agent: AgentInfo? = null

    init {
        orientation = LinearLayout.VERTICAL

        // The LayoutTransition animates the container being shown and hidden by the avatar toggle
        // below.
        val layoutTransition = LayoutTransition()
        setLayoutTransition(layoutTransition)

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_agent_info, this, true)
        binding.avatarImage.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                // The container's visibility is the only toggle state: when it opens, the avatar
                // turns to 180 degrees, and when it closes, it turns back to 0.
                if (binding.container.visibility == View.VISIBLE) {
                    binding.container.visibility = View.GONE
                    binding.avatarImage.animate().rotation(0f).start()
                } else {
                    binding.container.visibility = View.VISIBLE
                    binding.avatarImage.animate().rotation(180f).start()
                }
            }
        })

        binding.detailText.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                // RxPermissions is built from an Activity, so in any other context the tap does
                // nothing. No call is placed if the CALL_PHONE request is refused.
                if (context is Activity) {
                    val permissionsUtils = RxPermissions(context)
                    permissionsUtils.request(Manifest.permission.CALL_PHONE).subscribe({ granted ->
                        if (granted) {
                            val intent = Intent(Intent.ACTION_CALL)
                            intent.data = Uri.parse(AppConfig.phoneUriPrefix() + binding.detailText.text)
                            context.startActivity(intent)
                        }
                    })
                }
            }
        })
    }

    fun setAgent(agent: AgentInfo?) {
        this.agent = agent

        // Formatting writes back into the AgentInfo that was passed in. The cell phone is
        // formatted when it is non-empty, otherwise the office phone is formatted when it is
        // non-empty. A null agent skips this step and is bound as null.
        val cell = agent?.cellPhone

        agent?.let {
            if (cell == null || cell.isEmpty()) {
                val office = it.officePhone
                if (office != null && office.isNotEmpty()) it.officePhone = formatPhoneNumber(office)
            } else {
                it.cellPhone = formatPhoneNumber(cell)
            }
        }

        binding.setItem(agent)
    }
}
