/*
 * RedirectView is a Jackson-mapped data holder whose properties all start out null and are filled
 * either by Jackson through the @JsonProperty field names or by callers through setters. Each
 * property has a fluent setter that returns this, a plain setter and a getter. equals and hashCode
 * agree on the same full set of fields, and toString renders every field on its own line,
 * indenting nested multi-line values through toIndentedString.
 */
package com.valnorex.sky.job.manager.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RedirectView   {
  @JsonProperty("applicationContext")
  private ApplicationContext applicationContext = null;

  /**
   * Typed as Object, so Jackson keeps whatever it builds for the incoming JSON value here, such as
   * a Map for a JSON object or a List for an array; callers must check the runtime type before
   * casting.
   */
  @JsonProperty("attributesMap")
  private Object attributesMap = null;

  @JsonProperty("beanName")
  private String beanName = null;

  @JsonProperty("contentType")
  private String contentType = null;

  /**
   * A boxed Boolean, so null (property absent) stays distinct from false; the same holds for the
   * other two Boolean fields.
   */
  @JsonProperty("exposePathVariables")
  private Boolean exposePathVariables = null;

  /**
   * Starts as null rather than an empty list, so getHosts can return null until addHostsItem or a
   * setter has run.
   */
  @JsonProperty("hosts")
  private List<String> hosts = null;

  @JsonProperty("propagateQueryProperties")
  private Boolean propagateQueryProperties = null;

  @JsonProperty("redirectView")
  private Boolean redirectView = null;

  @JsonProperty("requestContextAttribute")
  private String requestContextAttribute = null;

  @JsonProperty("staticAttributes")
  private Object staticAttributes = null;

  @JsonProperty("url")
  private String url = null;

  /**
   * Returning this lets calls chain, e.g. new RedirectView().url("u").beanName("b") sets both
   * fields on one instance.
   */
  public RedirectView applicationContext(ApplicationContext applicationContext) {
    this.applicationContext = applicationContext;
    return this;
  }

  /**
   * Get applicationContext
   * @return applicationContext
   **/
  @ApiModelProperty(value = "")
  public ApplicationContext getApplicationContext() {
    return applicationContext;
  }

  public void setApplicationContext(ApplicationContext applicationContext) {
    this.applicationContext = applicationContext;
  }

  public RedirectView attributesMap(Object attributesMap) {
    this.attributesMap = attributesMap;
    return this;
  }

  /**
   * Get attributesMap
   * @return attributesMap
   **/
  @ApiModelProperty(value = "")
  public Object getAttributesMap() {
    return attributesMap;
  }

  public void setAttributesMap(Object attributesMap) {
    this.attributesMap = attributesMap;
  }

  public RedirectView beanName(String beanName) {
    this.beanName = beanName;
    return this;
  }

  /**
   * Get beanName
   * @return beanName
   **/
  @ApiModelProperty(value = "")
  public String getBeanName() {
    return beanName;
  }

  public void setBeanName(String beanName) {
    this.beanName = beanName;
  }

  public RedirectView contentType(String contentType) {
    this.contentType = contentType;
    return this;
  }

  /**
   * Get contentType
   * @return contentType
   **/
  @ApiModelProperty(value = "")
  public String getContentType() {
    return contentType;
  }

  public void setContentType(String contentType) {
    this.contentType = contentType;
  }

  public RedirectView exposePathVariables(Boolean exposePathVariables) {
    this.exposePathVariables = exposePathVariables;
    return this;
  }

  /**
   * Get exposePathVariables
   * @return exposePathVariables
   **/
  @ApiModelProperty(value = "")
  public Boolean isExposePathVariables() {
    // Returns the boxed value, so assigning a null result to a primitive boolean throws
    // NullPointerException.
    return exposePathVariables;
  }

  public void setExposePathVariables(Boolean exposePathVariables) {
    this.exposePathVariables = exposePathVariables;
  }

  /**
   * Stores the caller's list itself, so later addHostsItem calls append into that same list, and
   * an unmodifiable list there makes add throw UnsupportedOperationException.
   */
  public RedirectView hosts(List<String> hosts) {
    this.hosts = hosts;
    return this;
  }

  public RedirectView addHostsItem(String hostsItem) {
    // Creates the list lazily so the first add works while hosts is still null; an existing list
    // is reused.
    if (this.hosts == null) {
      this.hosts = new ArrayList<String>();
    }
    this.hosts.add(hostsItem);
    return this;
  }

  /**
   * Get hosts
   * @return hosts
   **/
  @ApiModelProperty(value = "")
  public List<String> getHosts() {
    return hosts;
  }

  public void setHosts(List<String> hosts) {
    this.hosts = hosts;
  }

  public RedirectView propagateQueryProperties(Boolean propagateQueryProperties) {
    this.propagateQueryProperties = propagateQueryProperties;
    return this;
  }

  /**
   * Get propagateQueryProperties
   * @return propagateQueryProperties
   **/
  @ApiModelProperty(value = "")
  public Boolean isPropagateQueryProperties() {
    return propagateQueryProperties;
  }

  public void setPropagateQueryProperties(Boolean propagateQueryProperties) {
    this.propagateQueryProperties = propagateQueryProperties;
  }

  public RedirectView redirectView(Boolean redirectView) {
    this.redirectView = redirectView;
    return this;
  }

  /**
   * Get redirectView
   * @return redirectView
   **/
  @ApiModelProperty(value = "")
  public Boolean isRedirectView() {
    return redirectView;
  }

  public void setRedirectView(Boolean redirectView) {
    this.redirectView = redirectView;
  }

  public RedirectView requestContextAttribute(String requestContextAttribute) {
    this.requestContextAttribute = requestContextAttribute;
    return this;
  }

  /**
   * Get requestContextAttribute
   * @return requestContextAttribute
   **/
  @ApiModelProperty(value = "")
  public String getRequestContextAttribute() {
    return requestContextAttribute;
  }

  public void setRequestContextAttribute(String requestContextAttribute) {
    this.requestContextAttribute = requestContextAttribute;
  }

  public RedirectView staticAttributes(Object staticAttributes) {
    this.staticAttributes = staticAttributes;
    return this;
  }

  /**
   * Get staticAttributes
   * @return staticAttributes
   **/
  @ApiModelProperty(value = "")
  public Object getStaticAttributes() {
    return staticAttributes;
  }

  public void setStaticAttributes(Object staticAttributes) {
    this.staticAttributes = staticAttributes;
  }

  public RedirectView url(String url) {
    this.url = url;
    return this;
  }

  /**
   * Get url
   * @return url
   **/
  @ApiModelProperty(value = "")
  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means an instance of a subclass never equals
    // a plain RedirectView, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    RedirectView redirectView = (RedirectView) o;
    // Objects.equals treats two nulls as equal, so two freshly built instances compare equal;
    // hosts compares element by element in order.
    return Objects.equals(this.applicationContext, redirectView.applicationContext) &&
        Objects.equals(this.attributesMap, redirectView.attributesMap) &&
        Objects.equals(this.beanName, redirectView.beanName) &&
        Objects.equals(this.contentType, redirectView.contentType) &&
        Objects.equals(this.exposePathVariables, redirectView.exposePathVariables) &&
        Objects.equals(this.hosts, redirectView.hosts) &&
        Objects.equals(this.propagateQueryProperties, redirectView.propagateQueryProperties) &&
        Objects.equals(this.redirectView, redirectView.redirectView) &&
        Objects.equals(this.requestContextAttribute, redirectView.requestContextAttribute) &&
        Objects.equals(this.staticAttributes, redirectView.staticAttributes) &&
        Objects.equals(this.url, redirectView.url);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, so equal objects get equal hashes; changing a
    // field after the object is stored in a hash-based collection changes its hash and can make it
    // unfindable there.
    return Objects.hash(applicationContext, attributesMap, beanName, contentType, exposePathVariables, hosts, propagateQueryProperties, redirectView, requestContextAttribute, staticAttributes, url);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class RedirectView {\n");
    
    // Each value goes through toIndentedString so a nested object whose toString spans several
    // lines stays aligned under its label.
    sb.append("    applicationContext: ").append(toIndentedString(applicationContext)).append("\n");
    sb.append("    attributesMap: ").append(toIndentedString(attributesMap)).append("\n");
    sb.append("    beanName: ").append(toIndentedString(beanName)).append("\n");
    sb.append("    contentType: ").append(toIndentedString(contentType)).append("\n");
    sb.append("    exposePathVariables: ").append(toIndentedString(exposePathVariables)).append("\n");
    sb.append("    hosts: ").append(toIndentedString(hosts)).append("\n");
    sb.append("    propagateQueryProperties: ").append(toIndentedString(propagateQueryProperties)).append("\n");
    sb.append("    redirectView: ").append(toIndentedString(redirectView)).append("\n");
    sb.append("    requestContextAttribute: ").append(toIndentedString(requestContextAttribute)).append("\n");
    sb.append("    staticAttributes: ").append(toIndentedString(staticAttributes)).append("\n");
    sb.append("    url: ").append(toIndentedString(url)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field is rendered as the text "null" instead of causing a NullPointerException on
    // toString.
    if (o == null) {
      return "null";
    }
    // Only line breaks gain the four-space prefix, so the first line follows the label directly;
    // for example "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

}
