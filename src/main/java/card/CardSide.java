/*
 * Two values, RECTO and VERSO, naming the sides of a card.
 */
package card;

public enum CardSide {
    RECTO,
    VERSO
}
