/*
 * Declares an empty package-private class holding no fields or methods.
 */
package com.braviro.bobo.protocol.mall;

class PBUpdateUserAddressReq$1 {
}
