/*
 * A mutable holder for OAuth2 login settings that Jackson maps to and from JSON using the names in
 * its @JsonProperty annotations, while the Swagger annotations describe each property. Each
 * property can be set three ways: a fluent method that returns this for chaining, a plain setter,
 * or deserialization. None of them validate input or enforce the required flags, so any field may
 * remain null. equals, hashCode and toString all cover the same nine fields.
 */
package com.valnorex.sky.job.manager.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Contains OAUth2 configuration settings to be able to login from Apps
 **/
@ApiModel(description = "Contains OAUth2 configuration settings to be able to login from Apps")
public class AppConfiguration {

  /**
   * Every field starts as null. The required = true flags on the getters below only describe the
   * model, and no code in this class checks them.
   */
  @JsonProperty("version")
  private String version = null;

  @JsonProperty("redirectUri")
  private String redirectUri = null;

  @JsonProperty("authorizeUri")
  private String authorizeUri = null;

  @JsonProperty("clientId")
  private String clientId = null;

  @JsonProperty("accessTokenUri")
  private String accessTokenUri = null;

  /**
   * The map passed in is stored by reference, so later changes the caller makes to that map show
   * up here and in equals and hashCode.
   */
  @JsonProperty("accessTokenParameters")
  private Map<String, String> accessTokenParameters = null;

  @JsonProperty("userInfoUri")
  private String userInfoUri = null;

  @JsonProperty("userInfoNameKey")
  private String userInfoNameKey = null;

  @JsonProperty("userInfoIdKey")
  private String userInfoIdKey = null;

   /**
   * Version of the configuration structure.
   **/
  public AppConfiguration version(String version) {
    // Returns this so calls can chain, for example new
    // AppConfiguration().version("1.0").clientId("app") sets both fields on one instance.
    this.version = version;
    return this;
  }

  
  @ApiModelProperty(example = "1.0", required = true, value = "Version of the configuration structure.")
  public String getVersion() {
    return version;
  }
  public void setVersion(String version) {
    this.version = version;
  }

   /**
   * The redirect URI to specify when retrieving an access token from OAUth2
   **/
  public AppConfiguration redirectUri(String redirectUri) {
    this.redirectUri = redirectUri;
    return this;
  }

  
  @ApiModelProperty(required = true, value = "The redirect URI to specify when retrieving an access token from OAUth2")
  public String getRedirectUri() {
    return redirectUri;
  }
  public void setRedirectUri(String redirectUri) {
    this.redirectUri = redirectUri;
  }

   /**
   * The URI to use for logins from Apps
   **/
  public AppConfiguration authorizeUri(String authorizeUri) {
    this.authorizeUri = authorizeUri;
    return this;
  }

  
  @ApiModelProperty(required = true, value = "The URI to use for logins from Apps")
  public String getAuthorizeUri() {
    return authorizeUri;
  }
  public void setAuthorizeUri(String authorizeUri) {
    this.authorizeUri = authorizeUri;
  }

   /**
   * The OAuth2 client ID to use when retrieving access tokens
   **/
  public AppConfiguration clientId(String clientId) {
    this.clientId = clientId;
    return this;
  }

  
  @ApiModelProperty(required = true, value = "The OAuth2 client ID to use when retrieving access tokens")
  public String getClientId() {
    return clientId;
  }
  public void setClientId(String clientId) {
    this.clientId = clientId;
  }

   /**
   * The OAuth2 access token URI to use when retrieving access tokens
   **/
  public AppConfiguration accessTokenUri(String accessTokenUri) {
    this.accessTokenUri = accessTokenUri;
    return this;
  }

  
  @ApiModelProperty(required = true, value = "The OAuth2 access token URI to use when retrieving access tokens")
  public String getAccessTokenUri() {
    return accessTokenUri;
  }
  public void setAccessTokenUri(String accessTokenUri) {
    this.accessTokenUri = accessTokenUri;
  }

   /**
   * Optional additional access token parameters to use for retrieving access tokens. For some OAuth2 severs it may be necessary to use special parameters.
   **/
  public AppConfiguration accessTokenParameters(Map<String, String> accessTokenParameters) {
    this.accessTokenParameters = accessTokenParameters;
    return this;
  }

  /**
   * Creates a HashMap the first time an item is added, so a fresh instance accepts items without
   * first calling the setter. A repeated key replaces its earlier value through HashMap.put. If
   * the stored map came from the setter and is unmodifiable, put throws
   * UnsupportedOperationException.
   */
  public AppConfiguration putAccessTokenParametersItem(String key, String accessTokenParametersItem) {
    if (this.accessTokenParameters == null) {
      this.accessTokenParameters = new HashMap<>();
    }
    this.accessTokenParameters.put(key, accessTokenParametersItem);
    return this;
  }

  
  @ApiModelProperty(value = "Optional additional access token parameters to use for retrieving access tokens. For some OAuth2 severs it may be necessary to use special parameters.")
  public Map<String, String> getAccessTokenParameters() {
    // Returns the stored map itself, not a copy, so edits made through it change this object's
    // state and its hash code.
    return accessTokenParameters;
  }
  public void setAccessTokenParameters(Map<String, String> accessTokenParameters) {
    this.accessTokenParameters = accessTokenParameters;
  }

   /**
   * The OAuth2 user info uri to retrieve user details from an access token
   **/
  public AppConfiguration userInfoUri(String userInfoUri) {
    this.userInfoUri = userInfoUri;
    return this;
  }

  
  @ApiModelProperty(required = true, value = "The OAuth2 user info uri to retrieve user details from an access token")
  public String getUserInfoUri() {
    return userInfoUri;
  }
  public void setUserInfoUri(String userInfoUri) {
    this.userInfoUri = userInfoUri;
  }

   /**
   * The key for the user name, in the user info returned from the OAuth2 server
   **/
  public AppConfiguration userInfoNameKey(String userInfoNameKey) {
    this.userInfoNameKey = userInfoNameKey;
    return this;
  }

  
  @ApiModelProperty(required = true, value = "The key for the user name, in the user info returned from the OAuth2 server")
  public String getUserInfoNameKey() {
    return userInfoNameKey;
  }
  public void setUserInfoNameKey(String userInfoNameKey) {
    this.userInfoNameKey = userInfoNameKey;
  }

   /**
   * The key for the user ID, in the user info returned from the OAuth2 server
   **/
  public AppConfiguration userInfoIdKey(String userInfoIdKey) {
    this.userInfoIdKey = userInfoIdKey;
    return this;
  }

  
  @ApiModelProperty(required = true, value = "The key for the user ID, in the user info returned from the OAuth2 server")
  public String getUserInfoIdKey() {
    return userInfoIdKey;
  }
  public void setUserInfoIdKey(String userInfoIdKey) {
    this.userInfoIdKey = userInfoIdKey;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass() instead of using instanceof means an instance of a subclass never
    // equals an AppConfiguration, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AppConfiguration appConfiguration = (AppConfiguration) o;
    // Objects.equals treats two nulls as equal, so two freshly constructed instances compare
    // equal. The token parameter maps are compared entry by entry, not by identity.
    return Objects.equals(this.version, appConfiguration.version) &&
        Objects.equals(this.redirectUri, appConfiguration.redirectUri) &&
        Objects.equals(this.authorizeUri, appConfiguration.authorizeUri) &&
        Objects.equals(this.clientId, appConfiguration.clientId) &&
        Objects.equals(this.accessTokenUri, appConfiguration.accessTokenUri) &&
        Objects.equals(this.accessTokenParameters, appConfiguration.accessTokenParameters) &&
        Objects.equals(this.userInfoUri, appConfiguration.userInfoUri) &&
        Objects.equals(this.userInfoNameKey, appConfiguration.userInfoNameKey) &&
        Objects.equals(this.userInfoIdKey, appConfiguration.userInfoIdKey);
  }

  @Override
  public int hashCode() {
    // Hashes the same nine fields that equals compares, so equal objects get equal hashes.
    // Changing a field, or the held map, after the object is placed in a hash-based collection
    // changes its hash and can make it impossible to find.
    return Objects.hash(version, redirectUri, authorizeUri, clientId, accessTokenUri, accessTokenParameters, userInfoUri, userInfoNameKey, userInfoIdKey);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    // For an instance with only version set to "1.0", the output begins "class AppConfiguration
    // {", followed by the line "    version: 1.0", then one "null" line for each of the other
    // eight fields, and ends with "}".
    sb.append("class AppConfiguration {\n");
    
    sb.append("    version: ").append(toIndentedString(version)).append("\n");
    sb.append("    redirectUri: ").append(toIndentedString(redirectUri)).append("\n");
    sb.append("    authorizeUri: ").append(toIndentedString(authorizeUri)).append("\n");
    sb.append("    clientId: ").append(toIndentedString(clientId)).append("\n");
    sb.append("    accessTokenUri: ").append(toIndentedString(accessTokenUri)).append("\n");
    // A HashMap prints on one line, for example {grant_type=code}, and its entries appear in no
    // fixed order.
    sb.append("    accessTokenParameters: ").append(toIndentedString(accessTokenParameters)).append("\n");
    sb.append("    userInfoUri: ").append(toIndentedString(userInfoUri)).append("\n");
    sb.append("    userInfoNameKey: ").append(toIndentedString(userInfoNameKey)).append("\n");
    sb.append("    userInfoIdKey: ").append(toIndentedString(userInfoIdKey)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the text null, so every label line is always written.
    if (o == null) {
      return "null";
    }
    // A nested value "a\nb" becomes "a\n    b", which lines up continuation lines under the
    // field's four-space indent. The first line gets no indent because the caller has already
    // written it after the label.
    return o.toString().replace("\n", "\n    ");
  }
}
