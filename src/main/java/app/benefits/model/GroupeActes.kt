/*
 * Value holder for idGroupeActe, libelleGroupeActe and the integer ordreGroupeActe.
 */
package app.benefits.model

data class GroupeActes(val idGroupeActe: String,
                       val libelleGroupeActe: String,
                       val ordreGroupeActe: Int)
