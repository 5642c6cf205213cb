/*
 * A row of the item table with the creation fields inherited from BaseEntity; the four-argument
 * constructor builds unsaved rows with no id.
 */
package im.dart.boot.spring.service.mybatis.example;

import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableId;

import im.dart.boot.spring.service.entity.BaseEntity;

/**
 * The example's entity: table item, columns named as the fields.
 */
public class Item extends BaseEntity {
    /**
     * AUTO leaves the id to the database's auto-increment; the tests read getId() right after
     * save, so the new key lands in this field.
     */
    @TableId(type = IdType.AUTO)
    private Long id;
    private String name;
    private Integer amount;

    public Item() {
    }

    public Item(String name, Integer amount, Long created, Long createday) {
        this.name = name;
        this.amount = amount;
        setCreated(created);
        setCreateday(createday);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getAmount() {
        return amount;
    }

    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    /**
     * Lists every column, so the example's printed rows also show ids and creation values.
     */
    @Override
    public String toString() {
        return "Item{id=" + id + ", name=" + name + ", amount=" + amount + ", created=" + getCreated()
                + ", createday=" + getCreateday() + "}";
    }
}
