/*
 * Paging request whose page number and page size default to the first page of 10 entries. Bean
 * validation requires each of them to be at least 1.
 */
package io.github.ye17186.myhelper.core.web.request;

import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;

public class PageRequest extends BaseRequest {

    private static final long serialVersionUID = 36456355499882795L;

    /**
     * Pages are numbered from 1, so a value of 0 fails validation.
     */
    @NotNull
    @Min(1)
    private long pageNo = 1L;

    @NotNull
    @Min(1L)
    private long pageSize = 10L;

    public void setPageNo(@NotNull long pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(@NotNull long pageSize) {
        this.pageSize = pageSize;
    }

    @NotNull
    public long getPageNo() {
        return pageNo;
    }

    @NotNull
    public long getPageSize() {
        return pageSize;
    }
}
