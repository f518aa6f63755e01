/*
 * Derives display strings from TaskDetails: a capitalized first name and a last-name initial
 * (joined by fullName), plus a package label that falls back when the identifier is null or blank.
 */
package com.miroro.sparkdriver.extensions

import com.miroro.sparkdriver.data.model.chaining.tripDetail.taskdetails.TaskDetails

private const val EMPTY = ""
private const val SPACE_CHAR = ' '
private const val DOT_CHAR = '.'
private const val NA = "N/A"

fun TaskDetails.firstName(): String {
    // Falls back to the first word of customerName when the billed customer or its first name is
    // null, so "anna lee" gives "Anna".
    val firstName = billedCustomer?.firstName ?: customerName.substringBefore(SPACE_CHAR)

    return firstName.replaceFirstChar { it.uppercase() }
}

fun TaskDetails.lastName(): String {
    // With no space, substringAfterLast returns EMPTY, so a one-word name yields no initial; "anna
    // lee" gives "L.".
    val lastName = billedCustomer?.lastName ?: customerName.substringAfterLast(SPACE_CHAR, EMPTY)

    return if (lastName.isBlank()) EMPTY else lastName.first().uppercase() + DOT_CHAR
}

fun TaskDetails.fullName(): String {
    // The space is only added when there is a last name initial to append.
    val lastNamePart = lastName().takeUnless { it.isBlank() }?.let { " $it" } ?: EMPTY

    return firstName() + lastNamePart
}

fun TaskDetails.isSignatureRequired(): Boolean = taskAttributes.signatureRequired

fun TaskDetails.packageIdentifier(): String = if (packageIdentifier.isNullOrBlank()) NA else packageIdentifier!!

fun TaskDetails.packageIdentifierOrOrderId(): String? = packageIdentifier.takeUnless { it.isNullOrBlank() } ?: orderId
