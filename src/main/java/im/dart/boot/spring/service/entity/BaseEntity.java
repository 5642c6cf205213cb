package im.dart.boot.spring.service.entity;

import im.dart.boot.common.data.Base;

/**
 * An entity with its creation time and day, in columns named as the fields.
 */
public class BaseEntity extends Base {
    /**
     * Boxed, so an unset value stays null and is left out when the entity serves as a query
     * example.
     */
    private Long created;
    private Long createday;

    public Long getCreated() {
        return created;
    }

    public void setCreated(Long created) {
        this.created = created;
    }

    public Long getCreateday() {
        return createday;
    }

    public void setCreateday(Long createday) {
        this.createday = createday;
    }
}
