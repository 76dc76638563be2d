/*
 * Declares an empty class with no properties or members.
 */
package com.evbevio.xingliu.model

class DeleteTaskEntity
