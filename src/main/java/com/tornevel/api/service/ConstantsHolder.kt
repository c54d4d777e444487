/*
 * Has no members; its public constructor ignores the marker and delegates to the private one.
 */
package com.tornevel.api.service

import kotlin.jvm.internal.DefaultConstructorMarker

class ConstantsHolder private constructor() {

    constructor(marker: DefaultConstructorMarker?): this()
}
