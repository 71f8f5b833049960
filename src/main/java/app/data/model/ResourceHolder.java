package app.data.model;

import app.resource.model.ResourceRef;

/**
 * Resource starts null and the setter accepts null, so readers must check.
 */
public final class ResourceHolder {

    public final ResourceRef getResource() {
        return resource;
    }

    public final void setResource(ResourceRef v) {
        resource = v;
    }

    public ResourceRef resource;
}
