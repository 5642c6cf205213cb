/*
 * Checks ItemService against the example app's database, with each test starting from the three
 * rows saved in saveRows. The class is @Transactional, so Spring rolls each test back and rows
 * never pile up between tests.
 */
package im.dart.boot.spring.service.mybatis;

import static org.junit.jupiter.api.Assertions.*;

import im.dart.boot.common.constant.DartCode;
import im.dart.boot.spring.service.data.PageData;
import im.dart.boot.spring.service.data.ReqPageData;
import im.dart.boot.spring.service.data.ReqPageData.Sort;
import im.dart.boot.spring.service.mybatis.example.Example;
import im.dart.boot.spring.service.mybatis.example.Item;
import im.dart.boot.spring.service.mybatis.example.ItemService;

import java.util.LinkedHashSet;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.domain.PageRequest;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest(classes = Example.class)
@Transactional
class ItemServiceTest {
    @Autowired
    ItemService service;
    Item pen, pencil, paper;

    @BeforeEach
    void saveRows() {
        pen = new Item("pen", 3, 1000L, 20261211L);
        pencil = new Item("pencil", 5, 2000L, 20261212L);
        paper = new Item("paper", 5, 3000L, 20261212L);
        assertTrue(service.save(pen));
        // Item has no equals, so this passes only if the returned list holds these same objects in
        // this order.
        assertEquals(List.of(pencil, paper), service.save(List.of(pencil, paper)));
    }

    List<String> names(List<Item> items) {
        return items.stream().map(Item::getName).toList();
    }

    @Test
    void insertAndLookUp() {
        assertEquals("pen", service.findById(pen.getId()).getName());
        assertEquals(List.of("pen", "paper"), names(service.findByIds(List.of(pen.getId(), paper.getId()))));
        assertEquals(List.of("pen", "pencil", "paper"), names(service.findAll()));
        assertEquals(3, service.countAll());
    }

    @Test
    void saveOfNothing() {
        // An empty collection gives null rather than an empty collection, and a null entity gives
        // false.
        assertNull(service.save(List.of()));
        assertFalse(service.save((Item) null));
    }

    @Test
    void update() {
        pen.setAmount(9);
        service.update(pen);
        assertEquals(9, service.findById(pen.getId()).getAmount());
        assertEquals("red pen", service.updateField(pen.getId(), "name", "red pen").getName());
        assertEquals("red pen", service.findById(pen.getId()).getName());
    }

    @Test
    void updateFieldThatCannotBeSet() {
        // No field is named colour, so nothing is set and the row comes back unchanged; id -1
        // matches no row, which gives null.
        assertEquals("pen", service.updateField(pen.getId(), "colour", "red").getName());
        assertEquals("pen", service.findById(pen.getId()).getName());
        assertNull(service.updateField(-1L, "name", "red"));
    }

    @Test
    void delete() {
        service.deleteById(pen.getId());
        service.deleteByIds(List.of(pencil.getId(), paper.getId()));
        assertEquals(0, service.countAll());
    }

    @Test
    void page() {
        PageData<Item> page = service.findByPage(2, 2);
        assertEquals(List.of("paper"), names(page.getList()));
        // Three rows at two per page leave one row on page 2, and the page and size echo the
        // request.
        assertEquals(List.of(3L, 2, 2), List.of(page.getTotal(), page.getPage(), page.getSize()));
        // PageRequest counts from zero, so page 1 here is the second page and is reported as page
        // 2.
        page = service.findByPage(PageRequest.of(1, 2));
        assertEquals(List.of("paper"), names(page.getList()));
        assertEquals(List.of(3L, 2, 2), List.of(page.getTotal(), page.getPage(), page.getSize()));
    }

    @Test
    void queryByExample() {
        // The name is matched as a substring and null fields are left out, so "pen" finds pen and
        // pencil.
        assertEquals(List.of("pen", "pencil"), names(service.findByPage(1, 10, new Item("pen", null, null, null)).getList()));
        // Every non-null field must match: "p" fits all three names, but amount 5 and day 20261212
        // leave only pencil and paper.
        PageData<Item> page = service.findByPage(1, 10, new Item("p", 5, null, 20261212L));
        assertEquals(List.of("pencil", "paper"), names(page.getList()));
        assertEquals(2, page.getTotal());
    }

    @Test
    void requestPageWithSorts() {
        ReqPageData<Item> req = new ReqPageData<>();
        req.setPage(1);
        req.setSize(10);
        req.setSorts(new LinkedHashSet<>(List.of(new Sort("amount; drop table item", true),
                new Sort("amount", false), new Sort("created", true))));
        // The first sort names no column and leaves the order alone; amount descending puts the
        // two 5s before pen's 3, then created ascending puts pencil (2000) before paper (3000).
        assertEquals(List.of("pencil", "paper", "pen"), names(service.findByPage(req).getList()));
        req.setParam(new Item("pa", null, null, null));
        assertEquals(List.of("paper"), names(service.findByPage(req).getList()));
    }

    @Test
    void creationCounts() {
        assertEquals(2, service.countDay(20261212));
        // Both ends are inclusive: pen at 1000 and pencil at 2000 count, but paper at 3000 does
        // not.
        assertEquals(2, service.count(1000, 2000));
    }

    @Test
    void existsIsNotImplemented() {
        DartCode.DartException e = assertThrows(DartCode.DartException.class, () -> service.existsById(pen.getId()));
        assertEquals(DartCode.NOT_IMPLEMENTED, e.getCode());
    }
}
