package com.fendedex.espaceclient.app.utils.view

/**
 * What a stepper item stands for; its picto and label follow from it.
 */
enum class StepItemType { FILE, CONSOMMATION, DEVIS, BENEFICIAIRE, TITULAIRE, RIB, VALIDATION }

/**
 * Progress of a stepper item.
 */
enum class State { INACTIVE, ACTIVE, COMPLETE }
