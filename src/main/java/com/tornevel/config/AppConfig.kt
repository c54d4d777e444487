package com.tornevel.config

object AppConfig {
    /** No list position chosen yet. */
    fun defaultPage(): Int = -1

    fun reportScheme(): String = "mailto"
    fun reportAddress(): String = "support@tourhub.example"
}
