/*
 * Immutable value holding what the document confirmation screen shows: header and button titles as
 * ints, the current page index, and whether the page counter and add-document control appear.
 * Equality and hashing both cover all five fields, so equal states always hash alike.
 */
package app.documentscan;

import app.mapping.ConstantMappers;
import app.mapping.DescriptionFormatter;

public final class ConfirmationState {
    public final boolean isAddDocumentVisible;
    public final int currentPageIndex;
    public final int assemblingButtonTitle;
    public final int headerTitle;
    public final boolean hasPageCounter;

    @Override
    public final int hashCode() {
        int hasPageCounterInt = hasPageCounter ? 1 : 0;
        // The flag becomes 1 or 0 before hashing; true gives a starting value of 1 * 31 = 31,
        // which combineHash then folds with the three int fields.
        int hash = Integer.hashCode(hasPageCounterInt) * 31;
        hash = ConstantMappers.combineHash(headerTitle, hash, 31);
        hash = ConstantMappers.combineHash(assemblingButtonTitle, hash, 31);
        hash = ConstantMappers.combineHash(currentPageIndex, hash, 31);
        int isAddDocumentVisibleInt = isAddDocumentVisible ? 1 : 0;
        // The last field is added without another multiply, which ends the chain.
        return hash + Integer.hashCode(isAddDocumentVisibleInt);
    }

    @Override
    public final String toString() {
        return DescriptionFormatter.appendLast(new StringBuilder("ConfirmationState(hasPageCounter=").append(hasPageCounter)
                .append(", headerTitle=").append(headerTitle)
                .append(", assemblingButtonTitle=").append(assemblingButtonTitle)
                .append(", currentPageIndex=").append(currentPageIndex)
                .append(", isAddDocumentVisible="), isAddDocumentVisible, ")");
    }

    /**
     * Parameters come in a different order from the fields, titles and page index first and then
     * the two flags, so positional callers must follow this order.
     */
    public ConfirmationState(int headerTitle, int assemblingButtonTitle, int currentPageIndex, boolean hasPageCounter, boolean isAddDocumentVisible) {
        super();
        this.hasPageCounter = hasPageCounter;
        this.headerTitle = headerTitle;
        this.assemblingButtonTitle = assemblingButtonTitle;
        this.currentPageIndex = currentPageIndex;
        this.isAddDocumentVisible = isAddDocumentVisible;
    }

    /**
     * Compares all five fields one by one; null or any other type is never equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ConfirmationState)) return false;
        boolean otherHasPageCounter = ((ConfirmationState) other).hasPageCounter;
        if (hasPageCounter != otherHasPageCounter) return false;
        if (headerTitle != ((ConfirmationState) other).headerTitle) return false;
        if (assemblingButtonTitle != ((ConfirmationState) other).assemblingButtonTitle) return false;
        if (currentPageIndex != ((ConfirmationState) other).currentPageIndex) return false;
        return isAddDocumentVisible == ((ConfirmationState) other).isAddDocumentVisible;
    }
}
