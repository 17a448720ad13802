/*
 * Adds no fields and carries only what BaseResponse declares.
 */
package com.garvora.chuichuishuidianuser.httpmanager.newhttpbean;

import com.garvora.chuichuishuidianuser.httpmanager.httpbean.BaseResponse;

public class HomeInfoListResponse extends BaseResponse {
}
