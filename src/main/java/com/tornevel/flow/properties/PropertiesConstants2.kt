package com.tornevel.flow.properties

/**
 * These request codes tell apart the two TopPrioritiesActivity results.
 */
const val REQUEST_CODE_TOP_PRIORITIES = 101
    const val REQUEST_CODE_NICE_TO_HAVE = 102
    /**
     * Intent extra holding the pager page index.
     */
    const val PROPERTIES_PAGE_KEY = "CURRENT_PAGE"
