/*
 * JPA mapping of a row in PERMISSION_TICKET. It holds the owner and requester, the resource and
 * scope asked for, the resource server, and a created and a granted timestamp. The entity holds no
 * logic: accessors read and write the fields directly. The resource, scope and server relations
 * load lazily.
 */
package org.keycloak.authorization.jpa.entities;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

/** A requester's request for a resource (and scope) of an owner; granted once it has a granted time. */
@Entity
@Table(name = "PERMISSION_TICKET")
public class PermissionTicketEntity {

    @Id
    private String id;
    /**
     * Owner and requester are plain strings, not relations to user entities.
     */
    private String owner;
    private String requester;
    /**
     * The lazy relations load only on first access, which needs an open persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "RESOURCE_ID")
    private ResourceEntity resource;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "SCOPE_ID")
    private ScopeEntity scope;
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "RESOURCE_SERVER_ID")
    private ResourceServerEntity resourceServer;
    /**
     * The timestamps are boxed Long values, so either column can hold null.
     */
    @Column(name = "CREATED_TIMESTAMP")
    private Long createdTimestamp;
    @Column(name = "GRANTED_TIMESTAMP")
    private Long grantedTimestamp;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getOwner() { return owner; }
    public void setOwner(String owner) { this.owner = owner; }
    public String getRequester() { return requester; }
    public void setRequester(String requester) { this.requester = requester; }
    public ResourceEntity getResource() { return resource; }
    public void setResource(ResourceEntity resource) { this.resource = resource; }
    public ScopeEntity getScope() { return scope; }
    public void setScope(ScopeEntity scope) { this.scope = scope; }
    public ResourceServerEntity getResourceServer() { return resourceServer; }
    public void setResourceServer(ResourceServerEntity resourceServer) { this.resourceServer = resourceServer; }
    public Long getCreatedTimestamp() { return createdTimestamp; }
    public void setCreatedTimestamp(Long createdTimestamp) { this.createdTimestamp = createdTimestamp; }
    public Long getGrantedTimestamp() { return grantedTimestamp; }
    public void setGrantedTimestamp(Long grantedTimestamp) { this.grantedTimestamp = grantedTimestamp; }
}
