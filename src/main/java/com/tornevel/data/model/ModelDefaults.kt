/*
 * Declares an empty class that cannot be instantiated from elsewhere.
 */
package com.tornevel.data.model

class ModelDefaults private constructor()
