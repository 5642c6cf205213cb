/*
 * A plain bean that the paging queries fill and callers read; nothing ties the list length to size
 * or total.
 */
package im.dart.boot.spring.service.data;

import java.util.List;

/**
 * One page of rows with the total row count.
 */
public class PageData<T> {
    private List<T> list;
    /**
     * Counts the rows matching the query across all pages; with three rows and size 2, page 2
     * lists one row and total is still 3.
     */
    private long total;
    private int page;
    private int size;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
