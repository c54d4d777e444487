/*
 * Creates a ToursFragment with the given team JSON string stored in its arguments under
 * "team_key".
 */
package com.tornevel.flow.teams.details.sellers.tours

import android.os.Bundle

object ToursFragmentFactory{
    fun create(teamJson:String):ToursFragment{
        val fragment = ToursFragment()
        val args = Bundle()
        args.putString("team_key", teamJson)
        fragment.arguments = args
        return fragment
    }
}
