/*
 * Gson type token used to parse TeamDetails JSON from fragment arguments.
 */
package com.tornevel.flow.teams.details.sellers.tours

import com.google.gson.reflect.TypeToken
import com.tornevel.data.model.TeamDetails

class TeamDetailsTypeToken : TypeToken<TeamDetails>()
