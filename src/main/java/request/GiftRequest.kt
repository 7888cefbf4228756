/*
 * Asks for count units of the gift with the given id.
 */
package request

class GiftRequest(val id: Int, val count: Int)
