/*
 * Body for placing an order, with the comment and email text each wrapped in its own object.
 */
package request

class OrderRequest(val comment: Comment, val payment: PaymentRequest, val email: Email) {
    class Comment(val text: String?)
    class Email(val email: String?)
}
