/*
 * Request body carrying a single id that bean validation rejects when it is null.
 */
package io.github.ye17186.myhelper.core.web.request;

import javax.validation.constraints.NotNull;

public class IdRequest extends BaseRequest {

    private static final long serialVersionUID = -3044237931910914962L;

    @NotNull
    private Long id;


    public void setId(@NotNull Long id) {
        this.id = id;
    }

    @NotNull
    public Long getId() {
        return id;
    }
}
