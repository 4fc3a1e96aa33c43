/*
 * Carries three display strings as a Parcelable, with no Gson key annotations.
 */
package cn.cyroro.scanner.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MemberIapData(
    val title: String,
    val text1: String,
    val text2: String
) : Parcelable
