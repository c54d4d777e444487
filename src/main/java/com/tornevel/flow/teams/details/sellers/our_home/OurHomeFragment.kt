/*
 * Shows a sellers team's home screen from a team passed as a JSON string in the fragment
 * arguments. newInstance stores that string, and onViewCreated parses it into teamDetails and
 * binds the screen from it: the team, the first house's agent, price, cover photo and amenities,
 * the background image and a horizontal members list. Clicks open home details, user profiles,
 * invites or the add amenities screen. That last screen is started with request code 1, and
 * onActivityResult swaps in the amenities it returns.
 */
package com.tornevel.flow.teams.details.sellers.our_home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.LinearLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tornevel.AppConstants
import com.tornevel.R
import com.tornevel.base.BaseFragment
import com.tornevel.data.model.TeamDetails
import com.tornevel.databinding.FragmentOurHomeBinding
import com.tornevel.flow.amenities.AddAmenitiesIntentBuilder
import com.tornevel.flow.homes.HomeDetailsActivity
import com.tornevel.flow.profile.UserProfileActivity
import com.tornevel.flow.teams.details.MembersAdapter
import com.tornevel.flow.teams.invites.InviteActivity
import com.tornevel.formatLong
import com.squareup.picasso.Picasso

class OurHomeFragment : BaseFragment<OurHomePresenter, FragmentOurHomeBinding>() {

    companion object {
        /**
         * Key written by newInstance and read back in onViewCreated.
         */
        private const val KEY_TEAM = "team_key"

        fun newInstance(teamJson: String) : OurHomeFragment {
            val fragment = OurHomeFragment()
            val bundle  = Bundle()
            bundle.putString(KEY_TEAM, teamJson)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var teamDetails: TeamDetails

    override val presenter = OurHomePresenter()


    override fun getLayoutResourceId(): Int = R.layout.fragment_our_home

    private val title: String = ""

    protected fun createPresenter(): OurHomePresenter = presenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs the arguments bundle set by newInstance.
        val teamJson = arguments.getString(KEY_TEAM)

        teamDetails = Gson().fromJson(teamJson, object: TypeToken<TeamDetails>(){}.type) as TeamDetails

        binding.setTeam(teamDetails)
        binding.agentInfo.setAgent(teamDetails.houses?.firstOrNull()?.agent)
        Picasso.with(context).load(teamDetails.backgroundUrl).into(binding.backgroundImage)

        setUpMembersLists()

        //hide controls in the tour view in the our home
        binding.houseItem.controlsLayout.visibility = View.GONE
        val priceText = teamDetails.houses?.firstOrNull()?.price?.formatLong()
        binding.houseItem.priceText.text = context.getString(R.string.price, priceText)
        binding.houseItem.root.setOnClickListener({
            // With no first house, or a first house with no id, the click does nothing.
            val id = teamDetails.houses?.firstOrNull()?.id ?: return@setOnClickListener
            startActivity(HomeDetailsActivity.intentFor(context, id))
        })

        loadCoverPhoto()

        binding.addAmenitiesButton.setOnClickListener {

            // Falls back to id 0 when the team has no house.
            val id = teamDetails.houses?.firstOrNull()?.id ?: 0
            // Request code 1 is the one onActivityResult checks before updating the amenities
            // list.
            startActivityForResult(
                    AddAmenitiesIntentBuilder().createIntent(
                            context, id),
                    1
            )
        }

        // With no house or null amenities, the list shows empty.
        val amenities = teamDetails.houses?.firstOrNull()?.amenities ?: listOf()
        binding.amenitiesList.setAmenities(amenities)
        binding.inviteButton.setOnClickListener {
            startActivity(InviteActivity.createIntent(context, teamDetails.id.toLong()))
        }
    }

    private fun setUpMembersLists() {
        binding.membersList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val memberList = teamDetails.members

        if (memberList != null) {
            // Runs before the owner is appended, so the wrap limit is compared against the members
            // alone.
            updateMembersLayout()

            // Appends the owner to teamDetails.members itself, so the adapter shows the members
            // followed by the owner.
            memberList.add(teamDetails.owner)
            binding.membersList.adapter = MembersAdapter(memberList) { member, _ ->
                startActivity(UserProfileActivity.createIntent(activity, member.id))
            }
        }
    }

    private fun loadCoverPhoto() {
        // A cover loads only when the first house has at least one photo; otherwise tourImage
        // keeps whatever it showed.
        if (teamDetails.houses != null && teamDetails.houses?.firstOrNull() != null
            && teamDetails.houses?.firstOrNull()?.photos?.firstOrNull() != null){
            Picasso.with(context)
                    .load(teamDetails.houses!!.firstOrNull()?.photos?.iterator()?.next()?.getUrlValue())
                    .into(binding.houseItem.tourImage)
        }
    }

    private fun updateMembersLayout() {
        // shrink the list to its content when there are only a few members
        if (teamDetails.members!!.size < AppConstants.membersWrapLimit){
            // Reached only from setUpMembersLists after its null check, so members is non-null
            // here. Below the limit the list wraps its content; otherwise the layout's params
            // stay.
            binding.membersList.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Replaces the shown amenities with the "amenities" extra, or with an empty list when
            // the data or the extra is missing.
            binding.amenitiesList.setAmenities(data?.getParcelableArrayListExtra("amenities") ?: listOf())
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

}
