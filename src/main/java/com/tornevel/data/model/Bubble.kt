/*
 * Holds a bubble's name, position, icons and selection for the bubble animation, plus start and
 * end coordinates and a visibility flag in private fields with plain getters and setters. Equality
 * and hashing use only the name, so two bubbles with the same name but different positions or
 * icons count as equal.
 */
package com.tornevel.data.model

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import com.yalantis.bubbleanimation.model.BubbleItem

data class Bubble(override var name: String = "", var x: Float = 0f, var y: Float = 0f, var icon: Bitmap? = null,
                  var selectedIcon: Bitmap? = null, override var isSelected: Boolean = false, var id: Long = 0): BubbleItem, Parcelable {
    private var startX: Float = 0f
    private var startY: Float = 0f
    private var endX: Float = 0f
    private var endY: Float = 0f
    private var visible: Boolean = true

    /**
     * Only name, selection and id cross the parcel, so x, y, the icons and the private coordinates
     * return to their defaults.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            isSelected = 0 == source.readInt(),
            id = source.readLong()
    )

    override fun writeToParcel(dest: Parcel?, flags: Int) {
        dest?.writeString(name)
        // Selection is stored inverted: 0 means selected and 1 means not, which the reading
        // constructor undoes with 0 == readInt().
        dest?.writeInt(if (isSelected) 0 else 1)
        dest?.writeLong(id)
    }

    override fun describeContents(): Int = 0

    fun setStartX(startX: Float) {
        this.startX = startX
    }

    fun getStartX(): Float = startX

    fun setStartY(startY: Float) {
        this.startY = startY
    }

    fun getStartY(): Float = startY

    fun setEndX(endX: Float) {
        this.endX = endX
    }

    fun getEndX(): Float = endX

    fun setEndY(endY: Float) {
        this.endY = endY
    }

    fun getEndY(): Float = endY

    fun setVisible(isVisible: Boolean) {
        visible = isVisible
    }

    fun getVisible(): Boolean = visible

    override fun equals(other: Any?): Boolean {
        return when {
            other == null -> false
            other === this -> true
            other is Bubble -> name == other.name
            else -> false
        }
    }

    /**
     * Hashes the name alone to match equals.
     */
    override fun hashCode(): Int = name.hashCode()

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Bubble> =
                object : Parcelable.Creator<Bubble> {
                    override fun createFromParcel(source: Parcel): Bubble = Bubble(source)
                    override fun newArray(size: Int): Array<Bubble?> = arrayOfNulls(size)
                }
    }
}
