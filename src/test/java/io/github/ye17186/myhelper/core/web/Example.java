/*
 * Shows a user bound to MhUserContext on the main thread being read by a task on a TTL-wrapped
 * pool, which prints the token set here. It then prints each bean-validation violation found on an
 * empty IdRequest and on a PageRequest whose page number is zero.
 */
package io.github.ye17186.myhelper.core.web;

import com.alibaba.ttl.threadpool.TtlExecutors;
import io.github.ye17186.myhelper.core.web.context.user.*;
import io.github.ye17186.myhelper.core.web.request.*;

import javax.validation.*;
import java.util.concurrent.*;

/**
 * 示例
 */
public class Example {

    static class User extends MhContextUser { private static final long serialVersionUID = 1L; }

    public static void main(String[] args) throws Exception {
        // The TTL wrapper hands the submitting thread's context to the task, so
        // MhUserContext::mhToken inside the worker returns the main thread's token.
        ExecutorService pool = TtlExecutors.getTtlExecutorService(Executors.newCachedThreadPool());
        User user = new User();
        user.setMhToken("token-1");
        MhUserContext.set(user);
        System.out.println("task sees: " + pool.submit(MhUserContext::mhToken).get());
        MhUserContext.clear();
        pool.shutdown();
        PageRequest page = new PageRequest();
        page.setPageNo(0L);
        Validator validator = Validation.buildDefaultValidatorFactory().getValidator();
        for (Object request : new Object[]{new IdRequest(), page}) {
            validator.validate(request).forEach(v -> System.out.println(v.getPropertyPath() + " " + v.getMessage()));
        }
    }
}
