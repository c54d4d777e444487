/*
 * Declares an empty class that cannot be constructed outside itself.
 */
package com.tornevel.data.model

class ModelLimits private constructor()
