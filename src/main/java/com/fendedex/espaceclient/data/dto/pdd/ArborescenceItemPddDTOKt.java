/*
 * Declares an empty final class; it has no fields or methods.
 */
package com.fendedex.espaceclient.data.dto.pdd;

public final class ArborescenceItemPddDTOKt {
}
