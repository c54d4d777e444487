/*
 * Declares an empty class whose private constructor prevents creating instances.
 */
package com.tornevel.data.model

class ModelFactory private constructor()
