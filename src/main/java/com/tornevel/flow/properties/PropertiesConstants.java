package com.tornevel.flow.properties;

/**
 * The properties screens' request codes and page extra; final, so it cannot be subclassed.
 */
public final class PropertiesConstants {

	/**
	 * These request codes tell apart the two TopPrioritiesActivity results.
	 */
	public static final int REQUEST_CODE_TOP_PRIORITIES = 101;
	public static final int REQUEST_CODE_NICE_TO_HAVE = 102;
	/**
	 * Intent extra holding the pager page index.
	 */
	public static final String PROPERTIES_PAGE_KEY = "CURRENT_PAGE";
}
