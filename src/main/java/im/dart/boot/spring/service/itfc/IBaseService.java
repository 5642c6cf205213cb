package im.dart.boot.spring.service.itfc;

/**
 * Counts of entities by their creation day and time.
 */
public interface IBaseService<ID, T> extends IService<ID, T> {
    /**
     * day is in the same form as createday, e.g. 20261212 in the tests.
     */
    long countDay(long day);

    /**
     * Both bounds count: 1000 to 2000 includes rows created at 1000 and at 2000.
     */
    long count(long start, long end);
}
