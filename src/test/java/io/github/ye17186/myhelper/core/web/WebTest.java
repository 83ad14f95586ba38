/*
 * JUnit tests for the user context and the request classes. They cover binding, reading and
 * clearing the context user, and carrying it into a pooled task. They also check the empty-string
 * token fallback, Java-serialization round trips of the user and requests, and the validation
 * defaults and bounds of IdRequest and PageRequest. Tests share one static context, which is
 * cleared after each test.
 */
package io.github.ye17186.myhelper.core.web;

import com.alibaba.ttl.threadpool.TtlExecutors;
import io.github.ye17186.myhelper.core.web.context.user.*;
import io.github.ye17186.myhelper.core.web.request.*;
import org.junit.After;
import org.junit.Test;

import javax.validation.*;
import java.io.*;
import java.util.Set;
import java.util.concurrent.*;

import static java.util.Collections.singleton;
import static java.util.stream.Collectors.toSet;
import static org.junit.Assert.*;

public class WebTest {

    static class User extends MhContextUser { private static final long serialVersionUID = 1L; }

    private static final Validator VALIDATOR = Validation.buildDefaultValidatorFactory().getValidator();

    private final User user = new User();

    /**
     * Round-trips a value through in-memory Java serialization, so assertions run against a fresh
     * deserialized instance; it throws if anything reachable is not serializable.
     */
    @SuppressWarnings("unchecked")
    private static <T> T copy(T value) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(value);
        return (T) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    }

    /**
     * Keeps only the property paths of violations, so tests assert which fields failed and not the
     * messages; an empty set means the request is valid.
     */
    private static Set<String> reported(Object request) {
        return VALIDATOR.validate(request).stream()
                .map(v -> v.getPropertyPath().toString()).collect(toSet());
    }

    /**
     * Without this, a user bound in one test would stay visible to later tests running on the same
     * thread.
     */
    @After
    public void clear() {
        MhUserContext.clear();
    }

    @Test
    public void bindReadAndClear() {
        MhUserContext.set(user);
        assertSame(user, MhUserContext.get());
        MhUserContext.clear();
        assertNull(MhUserContext.get());
    }

    @Test
    public void userFollowsIntoPooledTask() throws Exception {
        ExecutorService pool = TtlExecutors.getTtlExecutorService(Executors.newSingleThreadExecutor());
        // Running an empty task first creates the single worker thread before the user is set. The
        // later assertion then shows the context travelling at submit time, not being inherited by
        // a newly created thread.
        pool.submit(() -> { }).get();
        MhUserContext.set(user);
        assertSame(user, pool.submit(MhUserContext::get).get());
        pool.shutdown();
    }

    @Test
    public void mhToken() {
        // With no user bound, and with a bound user whose token is unset, the result is an empty
        // string.
        assertEquals("", MhUserContext.mhToken());
        MhUserContext.set(user);
        assertEquals("", MhUserContext.mhToken());
        user.setMhToken("t");
        assertEquals("t", MhUserContext.mhToken());
    }

    @Test
    public void loginDataSurvivesSerialization() throws Exception {
        assertEquals(0L, user.getMhExpiredAt());
        user.setLoginType("pwd");
        user.setMhToken("t");
        user.setMhExpiredAt(9L);
        User copy = copy(user);
        assertEquals("pwd t 9", copy.getLoginType() + " " + copy.getMhToken() + " " + copy.getMhExpiredAt());
    }

    @Test
    public void idRequestReportsMissingId() {
        assertEquals(singleton("id"), reported(new IdRequest()));
    }

    @Test
    public void pageRequestDefaultsAndBounds() {
        PageRequest page = new PageRequest();
        assertEquals(1L, page.getPageNo());
        assertEquals(10L, page.getPageSize());
        page.setPageNo(0L);
        assertEquals(singleton("pageNo"), reported(page));
        // Restoring pageNo to 1 shows 1 is accepted, so the next check isolates pageSize.
        page.setPageNo(1L);
        page.setPageSize(0L);
        assertEquals(singleton("pageSize"), reported(page));
    }

    @Test
    public void requestsSurviveSerialization() throws Exception {
        IdRequest id = new IdRequest();
        id.setId(7L);
        PageRequest page = new PageRequest();
        page.setPageNo(3L);
        assertEquals(Long.valueOf(7L), copy(id).getId());
        assertEquals(3L, copy(page).getPageNo());
    }
}
