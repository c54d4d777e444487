/*
 * Declares an empty class that has no members and a private constructor.
 */
package com.tornevel.data.model

class ModelHelpers private constructor()
