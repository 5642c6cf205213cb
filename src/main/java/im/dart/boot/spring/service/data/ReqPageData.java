/*
 * Carries a page query into findByPage: the tests number pages from one, a null param leaves rows
 * unfiltered, and sorts apply in insertion order.
 */
package im.dart.boot.spring.service.data;

import java.util.LinkedHashSet;

/**
 * A page request: page and size, an example entity to match and the sorts, first sort first.
 */
public class ReqPageData<T> {
    private int page;
    private int size;
    private T param;
    /**
     * A LinkedHashSet keeps the order in which sorts were added; Sort has no equals, so two
     * equal-looking sorts both stay.
     */
    private LinkedHashSet<Sort> sorts;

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

    public T getParam() {
        return param;
    }

    public void setParam(T param) {
        this.param = param;
    }

    public LinkedHashSet<Sort> getSorts() {
        return sorts;
    }

    public void setSorts(LinkedHashSet<Sort> sorts) {
        this.sorts = sorts;
    }

    public static class Sort {
        /**
         * The column to sort by, spelled as the field name stands; the tests expect a value that
         * is not a column name to leave the order unchanged.
         */
        private String filed;
        private boolean asc;

        public Sort() {
        }

        public Sort(String filed, boolean asc) {
            this.filed = filed;
            this.asc = asc;
        }

        public String getFiled() {
            return filed;
        }

        public void setFiled(String filed) {
            this.filed = filed;
        }

        public boolean isAsc() {
            return asc;
        }

        public void setAsc(boolean asc) {
            this.asc = asc;
        }
    }
}
