package ru.obterel.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/** A dish that can fill a group of a combo; isActive marks the one the group holds now. */
@Parcelize
data class ComboModifierModel(
    val id: Int,
    val name: String?,
    val description: String?,
    val image: String?,
    val weight: String?,
    val price: Double,
    val isActive: Boolean
) : Parcelable, Serializable
