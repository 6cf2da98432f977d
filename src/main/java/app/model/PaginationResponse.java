/*
 * Immutable page metadata whose equals and hashCode both use all seven fields, with toString
 * listing them in declaration order.
 */
package app.model;

import app.mapping.ConstantMappers;
import app.mapping.DescriptionFormatter;

/**
 * Metadados de paginação.
 */
public final class PaginationResponse {
    public final int totalElements;

    public final int pageTotal;

    public final int pageNumber;

    public final int numberElements;

    public final int size;

    public final boolean firstPage;

    public final boolean lastPage;

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so a totalElements of 5 starts the hash at
        // 155 before the ConstantMappers steps fold in the next four counts.
        int result = Integer.hashCode(totalElements) * 31;
        result = ConstantMappers.combineHash(pageTotal, result, 31);
        result = ConstantMappers.combineHash(pageNumber, result, 31);
        result = ConstantMappers.combineHash(numberElements, result, 31);
        result = ConstantMappers.combineHash(size, result, 31);
        // Each boolean adds 1 or 0: a running 10 with firstPage true and lastPage false gives (10
        // + 1) * 31 = 341, then 341 + 0 = 341.
        result = (result + (firstPage ? 1 : 0)) * 31;
        return result + (lastPage ? 1 : 0);
    }

    @Override
    public final String toString() {
        // The builder stops at "lastPage=", and DescriptionFormatter.appendLast receives the flag
        // and the closing parenthesis.
        return DescriptionFormatter.appendLast(new StringBuilder("PaginationResponse(totalElements=")
                .append(totalElements)
                .append(", pageTotal=").append(pageTotal)
                .append(", pageNumber=").append(pageNumber)
                .append(", numberElements=").append(numberElements)
                .append(", size=").append(size)
                .append(", firstPage=").append(firstPage)
                .append(", lastPage="), lastPage, ")");
    }

    /**
     * Stores its arguments without range checks, so negative or inconsistent counts are kept as
     * given.
     */
    public PaginationResponse(
            int totalElements,
            int pageTotal,
            int pageNumber,
            int numberElements,
            int size,
            boolean firstPage,
            boolean lastPage
    ) {
        this.totalElements = totalElements;
        this.pageTotal = pageTotal;
        this.pageNumber = pageNumber;
        this.numberElements = numberElements;
        this.size = size;
        this.firstPage = firstPage;
        this.lastPage = lastPage;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // instanceof also rejects null; because the class is final, only PaginationResponse
        // instances can compare equal.
        if (!(other instanceof PaginationResponse)) return false;

        PaginationResponse that = ((PaginationResponse) other);

        if (this.totalElements != that.totalElements) return false;
        if (this.pageTotal != that.pageTotal) return false;
        if (this.pageNumber != that.pageNumber) return false;
        if (this.numberElements != that.numberElements) return false;
        if (this.size != that.size) return false;
        if (this.firstPage != that.firstPage) return false;
        if (this.lastPage != that.lastPage) return false;

        return true;
    }
}
