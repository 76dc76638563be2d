/*
 * Models an agent plan's progress as a sealed set of states: plan making starts, a list of steps
 * is produced, then each Step reports its start, completion or failure, and a failure also carries
 * TaskErrorInfo.
 */
package com.evbevio.xingliu.data.api.agent.entity

/**
 * Because the interface is sealed, a when over it can cover every case without an else branch.
 */
sealed interface AgentPlanStage {


    /**
     * 开始制定计划
     */
    data object StartMakePlan : AgentPlanStage


    /**
     * 完成计划列表
     */
    data class ExecutionPlan(

        /**
         * 完成步骤列表
         */
        val steps: List<Step>,
    ) : AgentPlanStage


    /**
     * 计划步骤开始执行
     */
    data class PlanStepStart(val planStep: Step) : AgentPlanStage


    /**
     * 计划步骤执行完成
     */
    data class PlanStepComplete(val planStep: Step) : AgentPlanStage


    /**
     * 计划步骤执行失败
     */
    data class PlanStepError(val planStep: Step, val errorInfo: TaskErrorInfo) : AgentPlanStage


    /**
     * 步骤信息
     */
    data class Step(

        /**
         * AgentTaskId, Agent任务id
         */
        val taskId: String,

        /**
         * 步骤id
         */
        val stepId: String,

        /**
         * 工具名称
         */
        val toolName: String,

        /**
         * 工具英文描述
         */
        val toolDescription: String,

        /**
         * 工具中文描述
         */
        val toolNameTranslate: String,
    )
}
