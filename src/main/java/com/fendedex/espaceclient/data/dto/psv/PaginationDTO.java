/*
 * Holds the pagination details of a paged response, which Gson fills from JSON keys with French
 * names. The no-argument constructor sets defaults that describe a single page of 50 elements that
 * is both first and last. JSON keys present in the payload replace these values, and absent keys
 * keep them. Getters expose each field, and equals, hashCode and toString all cover the same seven
 * fields.
 */
package com.fendedex.espaceclient.data.dto.psv;

import com.google.gson.annotations.SerializedName;

public final class PaginationDTO {
    public static final int $stable = 0;
    @SerializedName("dernierePage")
    private final boolean lastPage;
    @SerializedName("nombreElements")
    private final int numberElements;
    @SerializedName("numeroPage")
    private final int pageNumber;
    @SerializedName("nombrePages")
    private final int pageTotal;
    @SerializedName("premierePage")
    private final boolean firstPage;
    @SerializedName("nombreTotalElements")
    private final int totalElements;
    @SerializedName("taille")
    private final int size;

    /**
     * For example, a payload with only numeroPage 3 yields pageNumber 3, while the other six
     * fields keep these defaults.
     */
    public PaginationDTO() {
        this.totalElements = 50;
        this.pageTotal = 1;
        this.pageNumber = 1;
        this.numberElements = 50;
        this.size = 50;
        this.firstPage = true;
        this.lastPage = true;
    }

    public final boolean getFirstPage() {
        return this.firstPage;
    }

    public final boolean getLastPage() {
        return this.lastPage;
    }

    public final int getNumberElements() {
        return this.numberElements;
    }

    public final int getPageNumber() {
        return this.pageNumber;
    }

    public final int getPageTotal() {
        return this.pageTotal;
    }

    public final int getSize() {
        return this.size;
    }

    public final int getTotalElements() {
        return this.totalElements;
    }

    /**
     * Two objects are equal only when all seven fields match; the order of the checks only decides
     * which mismatch returns first.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaginationDTO)) {
            return false;
        }
        PaginationDTO paginationDTO = (PaginationDTO) obj;
        if (this.totalElements != paginationDTO.totalElements) {
            return false;
        }
        if (this.pageTotal != paginationDTO.pageTotal) {
            return false;
        }
        if (this.pageNumber != paginationDTO.pageNumber) {
            return false;
        }
        if (this.numberElements != paginationDTO.numberElements) {
            return false;
        }
        if (this.size != paginationDTO.size) {
            return false;
        }
        if (this.firstPage != paginationDTO.firstPage) {
            return false;
        }
        return this.lastPage == paginationDTO.lastPage;
    }

    /**
     * Each step multiplies by 31 and adds the next field, wrapping on int overflow. For the
     * defaults, the value reaches 1432460463 after firstPage, and the last step wraps to
     * 1456601394.
     */
    @Override
    public final int hashCode() {
        // Booleans contribute 1 or 0 to the hash.
        return (((((Integer.hashCode(this.totalElements) * 31 + this.pageTotal) * 31 + this.pageNumber) * 31 + this.numberElements) * 31 + this.size) * 31 + (this.firstPage ? 1 : 0)) * 31 + (this.lastPage ? 1 : 0);
    }

    /**
     * For the defaults this gives PaginationDTO(totalElements=50, pageTotal=1, pageNumber=1,
     * numberElements=50, size=50, firstPage=true, lastPage=true).
     */
    @Override
    public final String toString() {
        int totalElements = this.totalElements;
        int pageTotal = this.pageTotal;
        int pageNumber = this.pageNumber;
        int numberElements = this.numberElements;
        int size = this.size;
        boolean firstPage = this.firstPage;
        boolean lastPage = this.lastPage;
        StringBuilder builder = new StringBuilder("PaginationDTO(totalElements=").append(totalElements).append(", pageTotal=").append(pageTotal).append(", pageNumber=");
        builder.append(pageNumber);
        builder.append(", numberElements=");
        builder.append(numberElements);
        builder.append(", size=");
        builder.append(size);
        builder.append(", firstPage=");
        builder.append(firstPage);
        builder.append(", lastPage=");
        return builder.append(lastPage).append(")").toString();
    }
}
