/*
 * Declares an empty class whose private constructor blocks outside instantiation.
 */
package com.tornevel.data.model

class ModelConstants private constructor()
