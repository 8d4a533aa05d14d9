/*
 * Defines an empty request type that carries no fields or parameters.
 */
package com.mb.lib.nav.lib.common.api.req

class MessageCountRequest {
}
