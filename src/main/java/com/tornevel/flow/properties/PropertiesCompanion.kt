/*
 * Declares an empty singleton object that holds no members.
 */
package com.tornevel.flow.properties

object PropertiesCompanion
