/*
 * Starts a Spring Boot app on in-memory H2, runs each library operation once through ItemService,
 * prints each result and then closes the context. Paging here relies on the pagination interceptor
 * bean declared below. ItemServiceTest boots this same class.
 */
package im.dart.boot.spring.service.mybatis.example;

import com.baomidou.mybatisplus.annotation.DbType;
import com.baomidou.mybatisplus.extension.plugins.MybatisPlusInterceptor;
import com.baomidou.mybatisplus.extension.plugins.inner.PaginationInnerInterceptor;

import im.dart.boot.spring.service.data.PageData;
import im.dart.boot.spring.service.data.ReqPageData;

import java.util.LinkedHashSet;
import java.util.List;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.data.domain.PageRequest;

/**
 * A caller's app on in-memory H2: saves a few items and prints what each job of the library returns.
 */
@SpringBootApplication
public class Example {
    /**
     * MyBatis-Plus applies page limits and total counts only through a pagination interceptor;
     * DbType.H2 chooses the H2 dialect for the generated SQL.
     */
    @Bean
    public MybatisPlusInterceptor mybatisPlusInterceptor() {
        MybatisPlusInterceptor interceptor = new MybatisPlusInterceptor();
        interceptor.addInnerInterceptor(new PaginationInnerInterceptor(DbType.H2));
        return interceptor;
    }

    public static void main(String[] args) {
        // Try-with-resources closes the context when main ends, even after an exception.
        try (ConfigurableApplicationContext context = SpringApplication.run(Example.class, args)) {
            ItemService service = context.getBean(ItemService.class);
            Item pen = new Item("pen", 3, 1000L, 20261211L);
            // Printing pen after save shows the id that the insert wrote back into it.
            System.out.println("save: " + service.save(pen) + " " + pen);
            System.out.println("save all: " + service.save(List.of(new Item("pencil", 5, 2000L, 20261212L),
                    new Item("paper", 7, 3000L, 20261212L))));
            // update writes the changed amount of the saved object, which it finds by its id.
            pen.setAmount(4);
            System.out.println("update: " + service.update(pen));
            System.out.println("updateField: " + service.updateField(pen.getId(), "name", "red pen"));
            System.out.println("findById: " + service.findById(pen.getId()));
            System.out.println("findAll: " + service.findAll() + ", countAll: " + service.countAll());
            print("page 2, size 2", service.findByPage(2, 2));
            // A Pageable counts from zero, so this prints the same second page as the line above.
            print("Pageable 1, size 2", service.findByPage(PageRequest.of(1, 2)));
            print("name like 'pen'", service.findByPage(1, 10, new Item("pen", null, null, null)));
            ReqPageData<Item> req = new ReqPageData<>();
            req.setPage(1);
            req.setSize(10);
            req.setSorts(new LinkedHashSet<>(List.of(new ReqPageData.Sort("amount", false))));
            print("request sorted by amount desc", service.findByPage(req));
            System.out.println("countDay(20261212): " + service.countDay(20261212));
            System.out.println("count(1000, 2000): " + service.count(1000, 2000));
            // existsById throws an unchecked DartException, so it is caught here to let the run go
            // on to the delete.
            try {
                service.existsById(pen.getId());
            } catch (RuntimeException e) {
                System.out.println("existsById: " + e.getMessage());
            }
            service.deleteById(pen.getId());
            // Two rows remain: pencil and paper.
            System.out.println("deleteById, countAll: " + service.countAll());
        }
    }

    /**
     * Prints one line per page, with its page, size, total and rows shown through Item.toString.
     */
    private static void print(String what, PageData<Item> page) {
        System.out.println(what + ": page " + page.getPage() + ", size " + page.getSize() + ", total "
                + page.getTotal() + ", " + page.getList());
    }
}
